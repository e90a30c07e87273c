package com.project.sketchpad.data;

/**
 * The item that vertexStack holds.
 */
public class vertexDefine {

}
