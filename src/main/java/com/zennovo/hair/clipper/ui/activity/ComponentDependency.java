package com.zennovo.hair.clipper.ui.activity;

/**
 * A type a component needs to be made.
 */
public final class ComponentDependency {
    public final Class<?> type;

    private ComponentDependency(Class<?> type) {
        this.type = type;
    }

    public static ComponentDependency required(Class<?> type) {
        return new ComponentDependency(type);
    }
}
