/*
 * Pairs a title with a list of image strings. It is Serializable, so it can travel as one
 * Java-serialized object.
 */
package com.miraLia.util.bean;

import java.io.Serializable;
import java.util.List;

public class OrderManageImageBean implements Serializable {

    public String title;

    public List<String> imgList;
}
