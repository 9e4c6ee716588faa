/*
 * Lazily creates one shared loader for SkyItem.properties and exposes its values by id, both as
 * single names and as SkyItemName id/name pairs.
 */
package pelverex.resources;

public class SkyItemRes extends PropertiesListLoader {
    private static SkyItemRes instance = null;

    /**
     * Builds the instance on the first call and returns that same object afterwards.
     */
    public static SkyItemRes getInstance() {
        if (instance == null) {
            instance = new SkyItemRes();
        }
        return instance;
    }

    private SkyItemRes() {
        super("pelverex/resources/SkyItem.properties");
    }

    public String getItemName(int id) {
        return getValue(id);
    }

    public static class SkyItemName {
        private int id;
        private String name;

        public SkyItemName(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Shows as the name followed by the id in brackets, so id 7 named X reads "X [7]".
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
    public SkyItemName[] getSkyItemNameList() {
        String[] list = getValuesList();
        SkyItemName[] ret = new SkyItemName[list.length];
        for (int i = 0; i < list.length; i++) {
            ret[i] = new SkyItemName(i, list[i]);
        }
        return ret;
    }
}
