package las.io;

import java.awt.image.BufferedImage;

import util.BrowserControl;
import util.utilFileIO;
import util.utilImageIO;

public class lasIO_Files {
    /**
     * Create a PNG image file from a Java bufferedImage.
     */
    public static void createImage(String targetDir, String fileName, BufferedImage bufferedImage) {

        // make sure it ends with a .png
        String fileName1 = targetDir + "/" + fileName + ".png";
        // fileName is given without an extension, and ".png" is appended. For example, "/tmp" and
        // "plot" give "/tmp/plot.png".
        utilImageIO imageIO = new utilImageIO(bufferedImage);
        imageIO.save(fileName1);

        fileName1  = null;
        imageIO = null;
        return;
    }  // end createImage()

    
    /**
     * Create an HTML page with a reference to the png image.
     */
    public static void createHTML(String targetDir, String fileName) {
        utilFileIO fileIO = null;
        
        // The page shares its base name with the image. The img src below is relative, so the page
        // only shows the picture if it sits in the same directory as the PNG from createImage.
        String localFileName = fileName + ".html";

        // Web page as a String.
        String str = "";
        String sLFDelim = "\n";
                
        // Each line is added to the text so far, so str ends up holding the whole page.
        str = str + "<html>" + sLFDelim;
        str = str + "  <head>" + sLFDelim;
        str = str + "    <title>GEMINI - Web Applet Image Plot</title>" + sLFDelim;
        str = str + "  </head>" + sLFDelim;
        str = str + "  <body>" + sLFDelim;
        str = str + "    <a href=\"http://www.survey.example/PRS/Ozark/TYPE_LOG/PDF.html\"> "
             +"Create a PDF Document of this PNG Image</a>" + sLFDelim;
        str = str + "    <p>" + sLFDelim;
        str = str + "    <img src=\"" + fileName + ".png\">" + sLFDelim;
        str = str + "  </body>" + sLFDelim;
        str = str + "</html>" + sLFDelim;
        
        // The page is written to targetDir before the browser is asked to show it, so the file
        // exists when it is opened.
        fileIO = new utilFileIO();
        fileIO.Open(1, 1, targetDir, localFileName);
        fileIO.Write(str);
        fileIO.Close();
        fileIO.delete();
        fileIO = null;
        
        // open the page in the browser
        BrowserControl.displayURL(targetDir + "/" + localFileName);
        
        localFileName = null;
        str = null;
        sLFDelim = null;
        
        return;
    }  // end createHTML()
    
}  // end lasIO_Files
