/*
 * Three-level area tree with public fields: each top-level node has ChildrenBeanX children, which
 * hold ChildrenBean leaves. Every level carries an id, a parent_id, a name and an is_hot flag.
 */
package com.nortalix.lib_common_ui.CitySelect.bean;

import java.util.List;

public class AreasBean {

    public int id;
    public int parent_id;
    public String name;
    public int is_hot;
    public List<ChildrenBeanX> children;

    public static class ChildrenBeanX {

        public int id;
        public int parent_id;
        public String name;
        public int is_hot;
        public List<ChildrenBean> children;

        public static class ChildrenBean {

            public int id;
            public int parent_id;
            public String name;
            public int is_hot;

        }
    }
}
