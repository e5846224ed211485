// Stand-in back office: passwords (login, trading, gesture and fingerprint passwords, forgotten password).
package backoffice;

class PasswordEndpoints {

    static void register(BackOffice office) {
    }
}
