/*
 * Loads the JSON action lists named on the command line, joins them into one timeline, and writes
 * it to a new temp JSON file whose path is printed. All files are parsed before any merging. The
 * first file keeps its own timestamps, and each later file is shifted to follow the one before it.
 */
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.UUID
import model.RoboAction

fun main(args: Array<String>) {

    val allRoboActionFileContents = ArrayList<List<RoboAction>>()
    val allRoboActions = ArrayList<RoboAction>()

    args.forEach {
        val fileActions = readRoboTestFileContent(it)
        println("File: $it contains ${fileActions.size} test actions.")
        allRoboActionFileContents.add(fileActions)

    }

    allRoboActionFileContents.forEach { fileActions ->
        increaseTsAndAppend(allRoboActions, fileActions)
    }

    println("Total ${allRoboActions.size} actions found.")

    val outFile: File = File.createTempFile(UUID.randomUUID().toString(), ".json")
    val json = Gson().toJson(allRoboActions)
    outFile.writeText(json)

    println("Output: ${outFile.absolutePath}")

}

private fun readRoboTestFileContent(filePath: String): List<RoboAction> {
    val gson = Gson()
    try {
        val fileContent = File(filePath).readText()
        val actions: List<RoboAction> =
            gson.fromJson(fileContent, TypeToken.getParameterized(List::class.java, RoboAction::class.java).type)
        if (actions.isEmpty()) {
            // Empty files are rejected here, which also guarantees that currentList.first() has an
            // element during merging.
            throw IllegalArgumentException()
        }

        return actions
    } catch (ex: Throwable) {
        // Read, parse and emptiness failures all surface as this one exception naming the file.
        throw IllegalArgumentException("Invalid/Empty file: $filePath.\n ${ex.message}")
    }
}

// Appends currentList to summaryList, shifting its timestamps so they start
// a fixed delay after the last action already in summaryList.
private fun increaseTsAndAppend(
    summaryList: MutableList<RoboAction>,
    currentList: List<RoboAction>
) {

    if (summaryList.isEmpty()) {
        summaryList.addAll(currentList)
        return
    }

    val initDelayTs = 5000
    val lastEntryTs = summaryList.last().timestamp
    val firstEntryTs = currentList.first().timestamp

    currentList.forEach {
        // Example: the last merged ts is 10000 and this file starts at 200, so an action at 700
        // becomes 700 - 200 + 5000 + 10000 = 15500.
        val shiftedTimestamp = it.timestamp - firstEntryTs + initDelayTs + lastEntryTs
        summaryList.add(it.copy(timestamp = shiftedTimestamp))
    }

}
