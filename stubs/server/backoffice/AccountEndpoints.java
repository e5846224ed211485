// Stand-in back office: the account area: account info, cash on hand, transfers, received contracts, settings.
package backoffice;

class AccountEndpoints {

    static void register(BackOffice office) {
    }
}
