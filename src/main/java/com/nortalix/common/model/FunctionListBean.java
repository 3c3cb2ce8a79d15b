/*
 * Serializable pair of integer lists: one for the functions shown and one for the further
 * functions.
 */
package com.nortalix.common.model;

import java.io.Serializable;
import java.util.List;

public class FunctionListBean implements Serializable {

    /**
     * functionalList
     * <p>显示的功能
     */
    private List<Integer> functionalList;


    /**
     * moreFunctionalList
     * <p>更多的功能
     */
    private List<Integer> moreFunctionalList;

    public List<Integer> getFunctionalList() {
        return functionalList;
    }

    /**
     * The setter keeps the caller's list object itself, so later changes to that list show through
     * the getter, and a null list is stored as null.
     */
    public void setFunctionalList(List<Integer> functionalList) {
        this.functionalList = functionalList;
    }

    public List<Integer> getMoreFunctionalList() {
        return moreFunctionalList;
    }

    public void setMoreFunctionalList(List<Integer> moreFunctionalList) {
        this.moreFunctionalList = moreFunctionalList;
    }


}
