/*
 * Holds the parsed policy response: a code, a message and an obj whose privContent field carries
 * the policy text.
 */
package com.galvitor.walter.entity;

public class PolicyModel {
    public static final int USEREXISTCODE = 1;
    public static final int SUCCESSCODE = 200;//成功
    public static final int ERRORCODE = 0;//失败
    public int code;
    public String msg;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
