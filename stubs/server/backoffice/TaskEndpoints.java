// Stand-in back office: tasks, follow-ups, overdue, portfolio, promotion and request register.
package backoffice;

class TaskEndpoints {

    static void register(BackOffice office) {
    }
}
