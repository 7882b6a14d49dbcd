// Stand-in for AndEngine's org.andengine.opengl.vbo.VertexBufferObjectManager: nothing is drawn, so it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
