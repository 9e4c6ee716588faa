/*
 * Looks values up by two-digit uppercase hex keys, so id 10 reads key "0A"; a missing key gives
 * "<ERROR>".
 */
package pelverex.resources;

public class PropertiesListHexLoader extends PropertiesListLoader {

    PropertiesListHexLoader(String filename) {
        super(filename);
    }

    @Override
    public String getValue(int id) {
        return data.getProperty(String.format("%02X", id), "<ERROR>");
    }
    
}
