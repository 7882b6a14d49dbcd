package com.badlogic.gdx.model;

/** game.model.TaskType under the package the life dialog imports. */
public interface TaskType extends com.badlogic.gdx.game.model.TaskType {
}
