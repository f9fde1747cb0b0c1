/*
 * Abstract base for interactors; each subclass supplies destroy to stop its own work.
 */
package com.evnelia.omtelolet.base;

public abstract class BaseInteractor {

    public abstract void destroy();
}
