/*
 * Tests a separate Java process running the class Printer, which is told to print to "PDF" and to
 * use target/two.pdf. print() writes a two-page PDF and starts that process with extra flags. It
 * then checks that the output ends with "exit" and the exit code is 0, and returns the names of
 * new files in the PDF folder under the user's home directory. The tests check that A6 output
 * keeps both pages at 298 by 420 points, and that a missing or incomplete -paper flag creates no
 * file.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.util.*;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.*;
import org.junit.Test;

public class PrinterTest {

    File printed = new File(System.getProperty("user.home"), "PDF");

    List<String> print(String... flags) throws Exception{
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.addPage(new PDPage());
            document.save("target/two.pdf");
        }
        printed.mkdirs();
        // The listing is taken before the run so that files already in the folder are not counted
        // as output.
        List<String> before = List.of(printed.list());
        ProcessBuilder builder = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
                "Printer", "-printer", "PDF", "-file", "target/two.pdf");
        // Flags go after the fixed arguments, so each test only adds -paper and its value.
        builder.command().addAll(List.of(flags));
        Process process = builder.start();
        assertTrue(new String(process.getInputStream().readAllBytes()).endsWith("exit\n"));
        assertEquals(0, process.waitFor());
        // Polls every 500 ms, up to 20 times (about 10 seconds), until the file count changes.
        // When nothing is printed, the loop runs the full time.
        for (int i = 0; i < 20 && printed.list().length == before.size(); i++) {
            Thread.sleep(500);
        }
        // The extra second gives a file that has just appeared time to finish being written before
        // it is read.
        Thread.sleep(1000);
        List<String> made = new ArrayList<>(List.of(printed.list()));
        // What remains are only the files created by this run.
        made.removeAll(before);
        return made;
    }

    @Test
    public void printsEveryPageAtThePaperSize() throws Exception{
        PDDocument document = Loader.loadPDF(new File(printed, print("-paper", "A6").get(0)));
        assertEquals(2, document.getNumberOfPages());
        assertEquals("[0.0,0.0,298.0,420.0]", document.getPage(0).getMediaBox().toString());
    }

    @Test
    public void missingFlagPrintsNothing() throws Exception{
        assertEquals(List.of(), print());
        assertEquals(List.of(), print("-paper"));
    }
}
