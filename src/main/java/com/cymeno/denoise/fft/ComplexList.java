/*
 * Collects two-value arrays in insertion order and splits them into two parallel arrays.
 */
package com.cymeno.denoise.fft;

import java.util.ArrayList;
import java.util.List;

// 每项为两个值的数组，convertComplex2Params 将其拆为两组
public class ComplexList {
    private List<double[]> list = new ArrayList<>();

    public List<double[]> getList() {
        return list;
    }

    public void setList(double[] d) {
        this.list.add(d);
    }

    /**
     * Element 0 of each entry goes into the first array and element 1 into the second, so
     * [[1,2],[3,4]] gives [1,3] and [2,4]. An empty list gives two empty arrays, and every entry
     * needs at least two values.
     */
    public static List<double[]> convertComplex2Params(ComplexList complexList) {
        double[] faHalf = new double[complexList.getList().size()];
        double[] fpHalf = new double[complexList.getList().size()];
        for (int i = 0; i < complexList.getList().size(); i++) {
            faHalf[i] = complexList.getList().get(i)[0];
            fpHalf[i] = complexList.getList().get(i)[1];
        }
        List<double[]> params = new ArrayList<>(2);
        params.add(faHalf);
        params.add(fpHalf);
        return params;
    }

}
