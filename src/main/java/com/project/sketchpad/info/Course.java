package com.project.sketchpad.info;

import java.io.File;

/**
 * One folder under Teachers: a teacher, or one of a teacher's courses.
 */
public class Course {

	private String path;
	private String name;
	private File file;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setFile(File file) {
		this.file = file;
	}

}
