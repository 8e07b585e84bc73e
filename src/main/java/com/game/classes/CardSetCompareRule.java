package com.game.classes;

import com.game.Config;

public class CardSetCompareRule {
    /**
     * Points a wins from b on set setIndex (1..3): positive when a is stronger, negative when b is,
     * 0 on a tie.
     */
    public static int compareAndGetPoint(CardSet a, CardSet b, int setIndex) {
        // Both sets are rechecked, because compare reads their rule fields.
        CardSetCheckRule.checkRule(a);
        CardSetCheckRule.checkRule(b);
        int result = compare(a, b);
        if (result > 0) return getPoint(a.rule, setIndex);
        // The result is negative and carries the winner's points: b winning set 2 with four of a
        // kind gives -8.
        if (result < 0) return -getPoint(b.rule, setIndex);
        return 0;
    }

    /**
     * The winner's points on a set by its hand; RULE_THUNGPHASANHLON counts as a straight flush.
     */
    static int getPoint(int rule, int setIndex) {
        if (rule == Config.RULE_THUNGPHASANHLON) rule = Config.RULE_THUNGPHASANH;
        if (setIndex == 1 && rule == Config.RULE_THUNGPHASANH) return 5;
        if (setIndex == 1 && rule == Config.RULE_TUQUY) return 4;
        if (setIndex == 2 && rule == Config.RULE_THUNGPHASANH) return 10;
        if (setIndex == 2 && rule == Config.RULE_TUQUY) return 8;
        if (setIndex == 2 && rule == Config.RULE_CULU) return 2;
        if (setIndex == 3 && rule == Config.RULE_SAM) return 3;
        // Any other winning hand is worth 1 point.
        return 1;
    }

    /**
     * Strength order of two checked sets (their rule fields must be current): rule, then
     * ruleMaxValue, then the values with the biggest groups first (so a second pair counts before
     * a kicker), each group highest first. Sets of different sizes compare on the cards both have,
     * so 9 9 K 5 3 and 9 9 K tie. Greater than 0 when a is stronger.
     */
    public static int compare(CardSet a, CardSet b) {
        // This relies on the numeric order of the Config.RULE_* constants being their strength
        // order.
        if (a.rule != b.rule) return a.rule - b.rule;
        if (a.ruleMaxValue != b.ruleMaxValue) return a.ruleMaxValue - b.ruleMaxValue;
        int[] va = groupedValues(a), vb = groupedValues(b);
        // The cards beyond the shorter set's size are ignored.
        for (int i = 0; i < Math.min(va.length, vb.length); i++) {
            if (va[i] != vb[i]) return va[i] - vb[i];
        }
        return 0;
    }

    private static int[] groupedValues(CardSet cs) {
        int[] count = new int[Config.CARD_VALUES + 1];
        for (Card card : cs.cards) count[card.value]++;
        int[] values = new int[cs.getSize()];
        int n = 0;
        // Groups of four come first, then triples, pairs and singles: K 4 K A 4 gives K K 4 4 A.
        for (int size = 4; size >= 1; size--) {
            for (int v = Config.CARD_VALUES; v >= 1; v--) {
                for (int k = 0; count[v] == size && k < size; k++) values[n++] = v;
            }
        }
        return values;
    }
}
