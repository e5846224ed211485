// Stand-in back office: family survey, income, interest and fees, extend attachments, custom contracts and codes.
package backoffice;

class SurveyEndpoints {

    static void register(BackOffice office) {
    }
}
