/*
 * Array-backed stack of vertexDefine elements whose capacity is fixed at construction, 100 by
 * default; pop and top return null when the stack is empty.
 */
package com.project.sketchpad.data;

public class vertexStack {

	vertexDefine[] m_elements;
	int m_size = 0;

	public vertexStack(int len) {
		m_elements = new vertexDefine[len];
		m_size = 0;
	}

	public vertexStack() { // default constructor
		this(100);
	}

	public void push(vertexDefine element) {
		m_elements[m_size] = element;
		m_size++;
	}

	public vertexDefine pop() {
		vertexDefine popped = null;
		if (!isEmpty()) {
			popped = m_elements[m_size - 1];
			// Clearing the vacated slot drops the stack's reference to the popped element.
			m_elements[m_size - 1] = null;
			m_size--;
		}
		return popped;
	}

	public vertexDefine top() {
		vertexDefine popped = null;
		if (!isEmpty())
			popped = m_elements[m_size - 1];

		return popped;
	}

	public boolean isEmpty() {
		return getSize() == 0;
	}

	public int getSize() {
		return m_size;
	}

}
