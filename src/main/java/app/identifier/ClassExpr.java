/*
 * Pairs a byte tag, passed to BaseTag, with a final reference to a Writable subclass.
 */
package app.identifier;

public class ClassExpr extends BaseTag {
    public final Class<? extends Writable> targetType;

    public ClassExpr(byte tag, Class<? extends Writable> typeRef) {
        super(tag);
        this.targetType = typeRef;
    }
}
