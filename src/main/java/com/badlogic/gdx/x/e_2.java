/*
 * Builds AnimatedImage actors from atlas frames and pushes one colour down an actor tree. Most
 * frame builders resolve a region by name through l.a and delegate to the grid overload, which
 * cuts that region into cells and keeps an inclusive index range. The four-argument name overload
 * instead looks up one separate region per index, using j.a(name, index) to form each lookup name.
 * Each builder finishes by handing the collected frames and frame duration to a new AnimatedImage.
 */
package com.badlogic.gdx.x;

import app.check.Sentinel;
import com.badlogic.gdx.graphics.g2d.r;

public class e_2 {
	public static void a(com.badlogic.gdx.v.a.e_2 actorGroup, com.badlogic.gdx.graphics.b_2 parentColor) {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		// Groups are recursed into and never receive the colour themselves. Only non-group
		// children get child.a(parentColor), at any depth.
		for (com.badlogic.gdx.v.a.b_2 child : actorGroup.ao()) {
			if (child instanceof com.badlogic.gdx.v.a.e_2) {
				a((com.badlogic.gdx.v.a.e_2) child, parentColor);
			} else {
				child.a(parentColor);
			}
		}
	}
	
	public static com.badlogic.gdx.actors.AnimatedImage a(String name, int columns, int rows, int startingIndex, int endIndex, float frameDuration) {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return a(l.a(name), columns, rows, startingIndex, endIndex, frameDuration);
	}
	
	public static com.badlogic.gdx.actors.AnimatedImage a(String name, int startingIndex, int endIndex, float frameDuration) {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		com.badlogic.gdx.utils.a_2<r> frames = new com.badlogic.gdx.utils.a_2<>();
		// The range is inclusive at both ends. If startingIndex is greater than endIndex, the
		// actor is built with no frames.
		for (int index = startingIndex; index <= endIndex; ++index) {
			frames.a(l.a(j.a(name, (Object) index)));
		}
		
		com.badlogic.gdx.actors.AnimatedImage spriteActor = new com.badlogic.gdx.actors.AnimatedImage();
		spriteActor.setFrames(frames, frameDuration);
		return spriteActor;
	}
	
	public static com.badlogic.gdx.actors.AnimatedImage b(String name, int startingIndex, int endIndex, float frameDuration) {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		return a(l.a(name), startingIndex, endIndex, frameDuration);
	}
	
	public static com.badlogic.gdx.actors.AnimatedImage a(r region, int startingIndex, int endIndex, float frameDuration) {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		// Treats the region as one row cut into startingIndex columns and keeps cells 0 through
		// endIndex of that row.
		return a(region, startingIndex, 1, 0, endIndex, frameDuration);
	}
	
	// Cuts the region into a columns x rows grid and keeps the cells from startingIndex to endIndex
	public static com.badlogic.gdx.actors.AnimatedImage a(r region, int columns, int rows, int startingIndex, int endIndex, float frameDuration) {
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		Sentinel.report(Sentinel.isActive() ? 1 : 0);
		com.badlogic.gdx.utils.a_2<r> frames = new com.badlogic.gdx.utils.a_2<>();
		
		// index counts cells in row-major order. With columns 4, rows 2, start 2 and end 5, the
		// kept cells are columns 2 and 3 of row 0, then columns 0 and 1 of row 1.
		int index = 0;
		for (int row = 0; row < rows; ++row) {
			for (int column = 0; column < columns; ++column) {
				if (index >= startingIndex) {
					if (index > endIndex) {
						// The break leaves only the inner loop, but index is no longer
						// incremented, so every later row breaks at once and adds nothing.
						break;
					}
					
					frames.a(l.a(region, columns, rows, column, row));
				}
				
				++index;
			}
		}
		
		com.badlogic.gdx.actors.AnimatedImage spriteActor = new com.badlogic.gdx.actors.AnimatedImage();
		spriteActor.setFrames(frames, frameDuration);
		return spriteActor;
	}
}
