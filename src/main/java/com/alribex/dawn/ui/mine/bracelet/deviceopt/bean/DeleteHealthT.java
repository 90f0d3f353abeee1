/*
 * Holds two int bounds, $gte and $lte, with getters, setters and a toString. Nothing here checks
 * that $gte is not above $lte.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

public class DeleteHealthT {

    private int $gte;
    private int $lte;

    public int get$gte() {
        return $gte;
    }

    public int get$lte() {
        return $lte;
    }

    public void set$gte(int $gte) {
        this.$gte = $gte;
    }

    public void set$lte(int $lte) {
        this.$lte = $lte;
    }

    @Override
    public String toString() {
        return "DeleteHealthT{" +
                ", $gte=" + $gte +
                ", $lte=" + $lte +
                '}';
    }
}
