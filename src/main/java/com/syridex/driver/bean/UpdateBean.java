/*
 * Carries an update-check result as public serializable fields: an envelope with msg, code and
 * status, and a MyUpdate record. Values are set through the constructors or directly on the public
 * fields, with no validation.
 */
package com.syridex.driver.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    public String msg;
    public boolean code;
    public int status;
    public MyUpdate data;

    /**
     * This is UpdateBean's only constructor, so every field must be supplied, though a null data
     * argument is simply stored.
     */
    public UpdateBean(String msg, boolean code, int status, MyUpdate data) {
        this.msg = msg;
        this.code = code;
        this.status = status;
        this.data = data;
    }

    /**
     * Details of one release; Serializable, so it travels inside a serialized UpdateBean.
     */
    public static class MyUpdate implements Serializable {

        public String id;
        public int type;
        public String ver;
        public String url;
        public int status;
        public String content;

        public MyUpdate(String id, int type, String ver, String url, int status, String content) {
            this.id = id;
            this.type = type;
            this.ver = ver;
            this.url = url;
            this.status = status;
            this.content = content;
        }

        public MyUpdate() {
        }


        /**
         * Null strings print as null inside the quotes. For id "7", type 1, ver "b", url null,
         * status 0 and content "x", the result is UpdateBean{id='7', type=1, ver='b', url='null',
         * status=0, content='x'}.
         */
        @Override
        public String toString() {
            return "UpdateBean{" +
                    "id='" + id + '\'' +
                    ", type=" + type +
                    ", ver='" + ver + '\'' +
                    ", url='" + url + '\'' +
                    ", status=" + status +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
