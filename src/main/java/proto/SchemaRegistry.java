/*
 * Builds and caches one MessageSchema per message class. getSchemaFor checks the cache and
 * validates the class, then fetches its message info from MessageInfoFactory. It picks one of six
 * constructions by three tests: whether the info is lite, whether the class extends MessageBase,
 * and whether the syntax is 1. The result is stored with putIfAbsent, so callers racing on one
 * class share a single schema held in the INSTANCE's concurrent cache.
 */
package proto;

import j$.util.concurrent.ConcurrentHashMap;

import java.nio.charset.Charset;

public final class SchemaRegistry {
    /**
     * Process-wide registry whose cache is shared by all callers.
     */
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final MessageInfoFactory factory;
    /**
     * Maps each message class to its schema; a concurrent map lets several threads read and insert
     * at once.
     */
    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    public SchemaRegistry() {
        super();
        this.factory = new MessageInfoFactory();
    }

    public final MessageSchema getSchemaFor(Class messageType) {
        Charset charset = Charsets.UTF_8;
        // A null class is rejected before any lookup or build.
        if (messageType == null) {
            throw new NullPointerException("messageType");
        }
        MessageSchema schema = (MessageSchema) this.cache.get(messageType);
        // Fast path: a cached schema is returned without being rebuilt.
        if (schema != null) {

            return schema;
        }
        MessageInfoFactory messageInfoFactory = this.factory;
        messageInfoFactory.getClass();
        Class defaultMessageClass = SchemaProviders.defaultMessageClass;
        // A class that does not extend MessageBase must be assignable to
        // SchemaProviders.defaultMessageClass; when that class is null, the check is skipped.
        if (!MessageBase.class.isAssignableFrom(messageType)) {
            Class messageClass = SchemaProviders.defaultMessageClass;
            if (messageClass != null && !messageClass.isAssignableFrom(messageType)) {
                throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
            }
        }
        MessageInfoStub messageInfoFor = messageInfoFactory.delegate.messageInfoFor(messageType);
        boolean messageLite = messageInfoFor.isMessageLite();
        // Lite info on a MessageBase class pairs productRepoRef with liteRepo. Lite info on any
        // other class pairs productRepo with runtimeRepo, which must be loaded.
        if (messageLite) {
            if (MessageBase.class.isAssignableFrom(messageType)) {
                MessageSchemaProvider schemaProvider = SchemaProviders.productRepoRef;
                LiteSchemaFactory liteFactory = SchemaFactories.liteRepo;
                schema = new LiteMessageSchema(schemaProvider, liteFactory, messageInfoFor.getSchemaInfo());
            } else {
                ProductRepository productRepo = SchemaProviders.productRepo;
                ProtoSchemaFactory runtimeFactory = SchemaFactories.runtimeRepo;
                // Without the runtime factory this path cannot build a schema, so it fails with
                // IllegalStateException instead of passing null on.
                if (runtimeFactory == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                schema = new LiteMessageSchema(productRepo, runtimeFactory, messageInfoFor.getSchemaInfo());
            }
        } else if (MessageBase.class.isAssignableFrom(messageType)) {
            // Non-lite MessageBase classes use the generated strategy; syntax 1 also gets liteRepo
            // as the factory, while every other syntax gets null.
            if (messageInfoFor.getSyntax() == 1) {
                int flags = SchemaFlags.flags;
                schema = MessageSchemas.create(messageInfoFor, Router.generatedStrategy, SchemaProviders.productRepoRef, SchemaFactories.liteRepo, ProviderFlags.generated);
            } else {
                int flags = SchemaFlags.flags;
                schema = MessageSchemas.create(messageInfoFor, Router.generatedStrategy, SchemaProviders.productRepoRef, null, ProviderFlags.generated);
            }
        } else {
            // Non-lite classes that do not extend MessageBase use the lite strategy; syntax 1
            // needs productRepo and a loaded runtimeRepo, while other syntaxes use basicRepo with
            // no factory.
            if (messageInfoFor.getSyntax() == 1) {
                int flags = SchemaFlags.flags;
                SchemaStrategy strategy = Router.liteStrategy;
                ProductRepository productRepo = SchemaProviders.productRepo;
                ProtoSchemaFactory runtimeFactory = SchemaFactories.runtimeRepo;
                if (runtimeFactory == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                schema = MessageSchemas.create(messageInfoFor, strategy, productRepo, runtimeFactory, ProviderFlags.lite);
            } else {
                int flags = SchemaFlags.flags;
                schema = MessageSchemas.create(messageInfoFor, Router.liteStrategy, SchemaProviders.basicRepo, null, ProviderFlags.lite);
            }
        }
        // Two threads can build a schema for the same class at once; putIfAbsent keeps whichever
        // was stored first and the other thread returns it, so every caller gets one instance.
        MessageSchema previous = (MessageSchema) this.cache.putIfAbsent(messageType, schema);
        if (previous != null) {
            return previous;
        }
        return schema;
    }
}
