/*
 * Checks vertexStack as last-in first-out: pop and top give null while it is empty, getSize counts
 * pushes, and once every pushed vertex is popped it is empty and pop gives null again.
 */
package com.project.sketchpad;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.project.sketchpad.data.vertexDefine;
import com.project.sketchpad.data.vertexStack;

import org.junit.Test;

public class VertexStackTest {

	@Test
	public void keepsLastInFirstOutAndGivesNullWhenEmpty() {
		vertexStack stack = new vertexStack();
		assertNull(stack.pop());
		assertNull(stack.top());
		vertexDefine a = new vertexDefine();
		vertexDefine b = new vertexDefine();
		stack.push(a);
		stack.push(b);
		assertTrue(stack.getSize() == 2);
		assertSame(b, stack.top());
		assertSame(b, stack.pop());
		assertSame(a, stack.pop());
		assertTrue(stack.isEmpty());
		assertNull(stack.pop());
	}
}
