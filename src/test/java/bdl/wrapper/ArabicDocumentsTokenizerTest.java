/*
 * Checks ArabicDocumentsTokenizer.main end to end by feeding Arabic text on standard input and
 * comparing what it prints. Each input line is one document and gives one output line, with tokens
 * joined by single spaces. The arguments hold a comma-separated list of tags whose tokens are
 * dropped.
 */
package bdl.wrapper;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

public class ArabicDocumentsTokenizerTest {

    // Runs main as a new process would: no tags excluded before its arguments are read.
    private static String run(String input, String... args) throws Exception {
        // exPos is static, so it is reset here; otherwise tags excluded by an earlier run would
        // leak into the next one.
        ArabicDocumentsTokenizer.exPos = new ArrayList<>();
        // The real streams are saved and restored in finally, so a failing main still leaves
        // System.in and System.out intact for later tests.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
            // Autoflush makes sure everything main printed is in the buffer before it is read.
            System.setOut(new PrintStream(buffer, true, "UTF-8"));
            ArabicDocumentsTokenizer.main(args);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return buffer.toString("UTF-8");
    }

    @Test
    public void printsOneLinePerDocumentUntilStop() throws Exception {
        String input = "ذهب الولد إلى المدرسة.\n"
                + "الكتاب الجديد على الطاولة. قرأ الطالب الدرس!\n"
                + "\n"
                + "!!! STOP !!!\n"
                + "لا يطبع\n";
        // With PUNC excluded, the full stops and "!" vanish. Two sentences on one line still give
        // one line, and the blank line gives an empty line. Nothing after the stop marker is
        // printed.
        assertEquals("ذهب الولد إلى المدرسة\n"
                + "الكتاب الجديد على الطاولة قرأ الطالب الدرس\n"
                + "\n", run(input, "PUNC"));
        // Input with no stop marker still prints its single blank document.
        assertEquals("\n", run("\n"));
    }

    @Test
    public void excludesOnlyTheListedTags() throws Exception {
        String doc = "البيت كبير, وكتب الطالب درسا جديدا في البيت الكبير.\n!!! STOP !!!\n";
        // With no arguments nothing is dropped, but punctuation becomes its own token, as in "كبير
        // ,".
        assertEquals("البيت كبير , وكتب الطالب درسا جديدا في البيت الكبير .\n", run(doc));
        // Adding DTNN also removes البيت (both times) and الطالب.
        assertEquals("كبير وكتب درسا جديدا في الكبير\n", run(doc, "PUNC,DTNN"));
    }
}
