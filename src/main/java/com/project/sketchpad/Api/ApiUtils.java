/*
 * Holds mutable static strings for the current student and the server's address, ports and web
 * service base URL.
 */
package com.project.sketchpad.Api;

public class ApiUtils {

	public static String Student = "";
	public static String StudentName = "";

	public static String ServerIp = "127.0.0.1";
	public static String ServerPort = "6000";
	public static String ServerPort_Send = "6004";
	public static String ServerPort_Start = "6005";
	public static String WebServiceUrl = "http://127.0.0.1:8080";
}
