/*
 * Prints a PDF file to the print service whose name matches the given printer name, using PDFBox
 * to render the pages. The static width, height and margin are shared by every instance and must
 * be set before print() is called, since they set the paper size and printable area for all pages.
 * print() finds the service, loads the document, wraps it in a Book with one page format and
 * submits it as a single job.
 */
import java.awt.print.*;
import java.io.*;
import javax.print.*;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.printing.PDFPrintable;

public class PrintPdf {

    public static int margin;
    public static float width;
    public static float height;
    String file;
    String printer;

    PrintPdf(String file, String printer){
        this.file = file;
        this.printer = printer;
    }

    void print() throws IOException, PrinterException{
        PrintService service = null;
        // The loop does not stop at the first match, so if several services share the name, the
        // last one found is used.
        for (PrintService found : PrintServiceLookup.lookupPrintServices(null, null)) {
            if(found.getName().equals(printer)){
                service = found;
            }
        }
        if(service == null){
            throw new PrinterException("no printer named " + printer);
        }
        PDDocument document = Loader.loadPDF(new File(file));
        Paper paper = new Paper();
        paper.setSize(width, height);
        // Paper units are points; for example, width 298, height 420 and margin 10 give a
        // printable area of 278 by 400 starting at (10, 10).
        paper.setImageableArea(margin, margin, width - 2 * margin, height - 2 * margin);
        PageFormat pageFormat = new PageFormat();
        pageFormat.setPaper(paper);
        Book book = new Book();
        // Every page of the document is given the same page format.
        book.append(new PDFPrintable(document), pageFormat, document.getNumberOfPages());
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintService(service);
        job.setPageable(book);
        job.print();
        document.close();
    }
}
