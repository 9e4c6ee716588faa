/*
 * Lazily creates one shared loader for SkyPokemon.properties and exposes its values by id, both as
 * single names and as SkyPokemonName id/name pairs.
 */
package pelverex.resources;

public class SkyPokemonRes extends PropertiesListLoader {
    private static SkyPokemonRes instance = null;

    /**
     * Builds the instance on the first call and returns that same object afterwards.
     */
    public static SkyPokemonRes getInstance() {
        if (instance == null) {
            instance = new SkyPokemonRes();
        }
        return instance;
    }

    private SkyPokemonRes() {
        super("pelverex/resources/SkyPokemon.properties");
    }

    public String getPokemonName(int id) {
        return getValue(id);
    }

    public static class SkyPokemonName {
        private int id;
        private String name;

        public SkyPokemonName(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Shows as the name followed by the id in brackets, so id 25 named X reads "X [25]".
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
    public SkyPokemonName[] getSkyPokemonNameList() {
        String[] list = getValuesList();
        SkyPokemonName[] ret = new SkyPokemonName[list.length];
        for (int i = 0; i < list.length; i++) {
            ret[i] = new SkyPokemonName(i, list[i]);
        }
        return ret;
    }
}
