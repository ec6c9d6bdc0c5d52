package org.cocos2dx.lib;

public final class R {
    private R() {}

    /**
     * String id wrapper.
     */
    public static final class string {
        private string() {}

        public static final int next;
        public static final int send;
        public static final int done;
        public static final int go;
        public static final int search;

        static {
            next = 2131820765;
            send = 2131820786;
            done = 2131820694;
            go = 2131820726;
            search = 2131820784;
        }
    }
}
