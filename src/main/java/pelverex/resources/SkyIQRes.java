/*
 * Lazily creates one shared loader for SkyIQ.properties and exposes its values by id, both as
 * single names and as SkyIQName id/name pairs.
 */
package pelverex.resources;

public class SkyIQRes extends PropertiesListLoader {
    private static SkyIQRes instance = null;

    /**
     * Builds the instance on the first call and returns that same object afterwards.
     */
    public static SkyIQRes getInstance() {
        if (instance == null) {
            instance = new SkyIQRes();
        }
        return instance;
    }
    
    private SkyIQRes() {
        super("pelverex/resources/SkyIQ.properties");
    }
    
    public String getIQName(int id) {
        return getValue(id);
    }
    
    public static class SkyIQName {
        private int id;
        private String name;

        public SkyIQName(int id, String name) {
            this.id = id;
            this.name = name;
        }
        
        /**
         * Shows only the name, unlike the other name wrappers, which append the id in brackets.
         */
        @Override
        public String toString() {
            return name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
    
    /**
     * Each entry's id is its array index, matching the decimal key its name was read from.
     */
    public SkyIQName[] getSkyIQNameList() {
        String[] list = getValuesList();
        SkyIQName[] ret = new SkyIQName[list.length];
        for (int i = 0; i < list.length; i++) {
            ret[i] = new SkyIQName(i, list[i]);
        }
        return ret;
    }
    
}
