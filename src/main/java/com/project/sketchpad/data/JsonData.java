/*
 * Plain mutable holder for a string value, a problem text with a boolean flag, and a teacher's
 * name, ID and period, each read and written through its own getter and setter.
 */
package com.project.sketchpad.data;

public class JsonData {

	/**
	 * Fields start as empty strings or false, so the getters return non-null values until a setter
	 * is passed null.
	 */
	private String StringValue = "";
	private String ProblemsValue = "";
	private boolean ProblemsType = false;
	private String TeacherName = "";
	private String TeacherID = "";
	private String TeacherPeriod = "";

	public String getStringValue() {
		return StringValue;
	}

	public void setStringValue(String stringValue) {
		StringValue = stringValue;
	}

	public String getProblemsValue() {
		return ProblemsValue;
	}

	public void setProblemsValue(String problemsValue) {
		ProblemsValue = problemsValue;
	}

	/**
	 * The boolean getter uses the is-prefix, following bean naming for the flag.
	 */
	public boolean isProblemsType() {
		return ProblemsType;
	}

	public void setProblemsType(boolean problemsType) {
		ProblemsType = problemsType;
	}

	public String getTeacherName() {
		return TeacherName;
	}

	public void setTeacherName(String teacherName) {
		TeacherName = teacherName;
	}

	public String getTeacherID() {
		return TeacherID;
	}

	public void setTeacherID(String teacherID) {
		TeacherID = teacherID;
	}

	public String getTeacherPeriod() {
		return TeacherPeriod;
	}

	public void setTeacherPeriod(String teacherPeriod) {
		TeacherPeriod = teacherPeriod;
	}

}
