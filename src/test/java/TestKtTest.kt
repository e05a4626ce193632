/*
 * Checks that main merges Robo action scripts given as temporary JSON files into one file, and
 * rejects an empty script. The first test captures standard output to find the merged file's path,
 * then reads it back with Gson and compares it with the expected actions.
 */
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue
import model.ElementDescriptorsItem
import model.RoboAction

class TestKtTest {

    /**
     * Serializes the actions as a JSON array into a new temp file and returns its path; with no
     * arguments it writes an empty array.
     */
    private fun script(vararg actions: RoboAction): String =
        File.createTempFile("robo", ".json").apply { writeText(Gson().toJson(actions)) }.absolutePath

    @Test
    fun mergesFilesShiftingLaterTimestamps() {
        val click = RoboAction(eventType = "VIEW_CLICKED", timestamp = 1000, actionCode = 1,
            elementDescriptors = listOf(ElementDescriptorsItem(resourceId = "id/ok", text = "OK")))
        val typed = RoboAction(eventType = "VIEW_TEXT_CHANGED", timestamp = 1500, replacementText = "hi")
        val back = RoboAction(eventType = "PRESSED_BACK", timestamp = 200, delayTime = 7)
        val scroll = RoboAction(eventType = "VIEW_SCROLLED", timestamp = 900, canScrollTo = true)
        val printed = ByteArrayOutputStream()
        val out = System.out
        // Output is captured because the merged file's location is only printed as an "Output: "
        // line; the finally block restores System.out even if main throws.
        System.setOut(PrintStream(printed))
        try {
            main(arrayOf(script(click, typed), script(back, scroll)))
        } finally {
            System.setOut(out)
        }
        val path = printed.toString().lines().first { it.startsWith("Output: ") }.removePrefix("Output: ")
        val merged = Gson().fromJson(File(path).readText(), Array<RoboAction>::class.java).toList()
        // The second file is expected to be rebased: back moves from 200 to 6500, which is 5000
        // after typed's 1500, and scroll keeps its 700 gap, giving 7200.
        assertEquals(listOf(click, typed, back.copy(timestamp = 6500), scroll.copy(timestamp = 7200)), merged)
    }

    @Test
    fun emptyFileStopsTheRun() {
        val empty = script()
        val error = assertFailsWith<IllegalArgumentException> { main(arrayOf(empty)) }
        assertTrue(error.message!!.startsWith("Invalid/Empty file: $empty"))
    }
}
