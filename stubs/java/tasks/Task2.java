// Stand-in for Play services' Task under a second name (the same class as tasks.Task).
package tasks;

public interface Task2 extends Task {
}
