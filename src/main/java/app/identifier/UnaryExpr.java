/*
 * Wraps one final BaseTag operand under a byte tag passed to BaseTag.
 */
package app.identifier;

public class UnaryExpr extends BaseTag {
    public final BaseTag operand;

    public UnaryExpr(byte tag, BaseTag operand) {
        super(tag);
        this.operand = operand;
    }

}
