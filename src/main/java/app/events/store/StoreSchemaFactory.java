package app.events.store;

public final class StoreSchemaFactory implements D3.b_2 {

    /**
     * This holder class creates the single instance on first access.
     */
    public static final class SingletonHolder {
        public static final StoreSchemaFactory instance = new StoreSchemaFactory();
    }

    @Override
    public final Object get() {
        // Always the same schema.
        return StoreSchema.CURRENT;
    }
}
