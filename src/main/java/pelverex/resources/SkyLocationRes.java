/*
 * Lazily creates one shared loader for SkyLocation.properties and exposes its values by id, both
 * as single names and as SkyLocationName id/name pairs.
 */
package pelverex.resources;

public class SkyLocationRes extends PropertiesListLoader {
    private static SkyLocationRes instance = null;

    /**
     * Builds the instance on the first call and returns that same object afterwards.
     */
    public static SkyLocationRes getInstance() {
        if (instance == null) {
            instance = new SkyLocationRes();
        }
        return instance;
    }

    private SkyLocationRes() {
        super("pelverex/resources/SkyLocation.properties");
    }

    public String getLocationName(int id) {
        return getValue(id);
    }

    public static class SkyLocationName {
        private int id;
        private String name;

        public SkyLocationName(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Shows as the name followed by the id in brackets, so id 12 named X reads "X [12]".
         */
        @Override
        public String toString() {
            return name + " [" + id + "]";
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
    public SkyLocationName[] getSkyLocationNameList() {
        String[] list = getValuesList();
        SkyLocationName[] ret = new SkyLocationName[list.length];
        for (int i = 0; i < list.length; i++) {
            ret[i] = new SkyLocationName(i, list[i]);
        }
        return ret;
    }
}
