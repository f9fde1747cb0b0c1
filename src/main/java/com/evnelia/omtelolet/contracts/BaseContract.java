/*
 * Empty marker interfaces that the screen contracts' view, presenter and interactor extend.
 */
package com.evnelia.omtelolet.contracts;

public interface BaseContract {

    interface View {

    }

    interface Presenter {

    }

    interface Interactor {

    }
}
