package alvolio.ia.numeric;

/**
 * The operator singletons that the arrays hand to Loop2d … Loop5d. The operators keep no state,
 * so one instance of each serves every array.
 */
final class Operators {
    static final BinaryOperatorSet SET = new BinaryOperatorSet();
    static final BinaryOperator ADD = new BinaryOperatorAdd();
    static final BinaryOperator SUBTRACT = new BinaryOperatorSubtract();
    static final BinaryOperator MULTIPLY = new BinaryOperatorMultiply();
    static final BinaryOperator DIVIDE = new BinaryOperatorDivide();
    static final BinaryOperator MODULO = new BinaryOperatorModulo();
    static final BinaryOperator POWER = new BinaryOperatorPower();
    static final BinaryOperator AND = new BinaryOperatorAnd();
    static final BinaryOperator OR = new BinaryOperatorOr();
    static final BinaryOperator XOR = new BinaryOperatorXor();
    static final UnaryOperator ABS = new UnaryOperatorAbs();
    static final UnaryOperator NEGATE = new UnaryOperatorNegate();
    static final UnaryOperator NOT = new UnaryOperatorNot();

    private Operators() {
    }
}
