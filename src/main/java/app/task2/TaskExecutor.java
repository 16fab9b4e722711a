/*
 * Contract for running a value-returning Task2 and handing back its result.
 */
package app.task2;

public interface TaskExecutor {

    public interface Task2<T> {

        public abstract T execute();
    }

    public abstract <T> T run(Task2<T> task);

}
