/*
 * Lazily creates one shared loader for SkyAttack.properties and exposes its values by id, both as
 * single names and as SkyAttackName id/name pairs.
 */
package pelverex.resources;

public class SkyAttackRes extends PropertiesListLoader {
    private static SkyAttackRes instance = null;

    /**
     * Builds the instance on the first call and returns that same object afterwards.
     */
    public static SkyAttackRes getInstance() {
        if (instance == null) {
            instance = new SkyAttackRes();
        }
        return instance;
    }
    
    private SkyAttackRes() {
        super("pelverex/resources/SkyAttack.properties");
    }
    
    public String getAttackName(int id) {
        return getValue(id);
    }
    
    /**
     * Shows as the name followed by the id in brackets, so id 3 named X reads "X [3]".
     */
    public static class SkyAttackName {
        private int id;
        private String name;

        public SkyAttackName(int id, String name) {
            this.id = id;
            this.name = name;
        }
        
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
     * Each entry's id is its array index, matching the decimal key that getValuesList read it
     * from.
     */
    public SkyAttackName[] getSkyAttackNameList() {
        String[] list = getValuesList();
        SkyAttackName[] ret = new SkyAttackName[list.length];
        for (int i = 0; i < list.length; i++) {
            ret[i] = new SkyAttackName(i, list[i]);
        }
        return ret;
    }
    
}
