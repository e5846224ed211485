// Stand-in back office: falling due, write-off, old write-off, vehicle tracking, supporting tasks and sign-in.
package backoffice;

class TaskLogEndpoints {

    static void register(BackOffice office) {
    }
}
