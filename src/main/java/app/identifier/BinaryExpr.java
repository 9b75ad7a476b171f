/*
 * Node that pairs a byte tag, passed to BaseTag, with two final child BaseTag references.
 */
package app.identifier;

public class BinaryExpr extends BaseTag {
    public final BaseTag left;
    public final BaseTag right;

    public BinaryExpr(byte tag, BaseTag left, BaseTag right) {
        super(tag);
        this.left = left;
        this.right = right;
    }
}
