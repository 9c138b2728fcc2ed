/*
 * Reads -printer, -file and -paper value pairs from the command line, looks up the paper name in a
 * fixed table of sizes, and copies that size's width, height and margin into PrintPdf's static
 * fields before creating a PrintPdf for the file and printer and calling print(). Unless an
 * exception is thrown, the process prints "exit" and ends with System.exit(0).
 */
import java.awt.print.PrinterException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Printer {

    public static void main(String[] argv) throws IOException, PrinterException{
        
        PaperSize paperSize;
        String _printer = null;
        String _file = null;
        String _paper = null;
        Map<String, PaperSize> Paper = new HashMap<String, PaperSize>();

        //hardcode paper size ^-^
        Paper.put("A4", new PaperSize(595, 842, 0));
        Paper.put("A5", new PaperSize(420, 595, 0));
        Paper.put("A6", new PaperSize(298, 420, 0));
        Paper.put("A7", new PaperSize(210, 298, 0));
        Paper.put("POS", new PaperSize(226.772F, 1190.0F, 0));
        
        int i = 0;
        for (String arg : argv) {
            // Stopping before the last argument keeps argv[i+1] in range; values are not checked,
            // so "-file -paper A4" sets _file to "-paper".
            if(i+1 == argv.length) break;
            if(arg.equals("-printer")){
                // A flag given as the last argument has no value and counts as missing; a
                // repeated flag keeps its last value.
                _printer = argv[i+1];
            }
            if(arg.equals("-file")){
                _file = argv[i+1];
            }
            if(arg.equals("-paper")){
                _paper = argv[i+1];
            }
            i++;
        }
        // A missing flag prints as "null".
        System.out.println(_printer);
        System.out.println(_file);
        System.out.println(_paper);

        // Nothing is printed unless all three flags were given.
        if(!(_file==null || _printer==null || _paper==null)){
            // An unknown -paper name throws PrinterException.
            paperSize = Paper.get(_paper);
            if(paperSize == null){
                throw new PrinterException("no paper named " + _paper);
            }

            PrintPdf.margin = paperSize.margin;
            PrintPdf.width = paperSize.width;
            PrintPdf.height = paperSize.height;

            new PrintPdf(_file, _printer).print();
        }
        System.out.println("exit");
        System.exit(0);
    }

   /**
    * Every table entry uses margin 0.
    */
   public static class PaperSize {
       public float width;
       public float height;
       public int margin;
        PaperSize(float width, float height, int margin){
            this.height = height;
            this.width = width;
            this.margin = margin;
        }
   }

}
