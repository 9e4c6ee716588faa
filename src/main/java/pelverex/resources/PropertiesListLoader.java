/*
 * Loads a properties resource from the classpath and serves its values by integer id, with
 * "<ERROR>" for any id that has no entry.
 */
package pelverex.resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import pelverex.util.ExceptionHandler;

public class PropertiesListLoader {
    
    protected Properties data = null;

    PropertiesListLoader(String filename) {
        data = new Properties();
        try (InputStream in = PropertiesListLoader.class.getClassLoader().getResourceAsStream(filename)) {
            data.load(in);
        } catch (IOException e) {
            ExceptionHandler.handleException(e, null);
        }
    }
    
    public String getValue(int id) {
        return data.getProperty(Integer.toString(id), "<ERROR>");
    }
    
    /**
     * Assumes ids run from 0 to size-1: three entries yield getValue(0), getValue(1) and
     * getValue(2), and a gap in the keys leaves "<ERROR>" in that slot.
     */
    public String[] getValuesList() {
        String[] ret = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            ret[i] = getValue(i);
        }
        return ret;
    } 
    
}
