/*
 * Read-only pair of an expense code and its note.
 */
package via.rider.statemachine.payload;

import lombok.Getter;

@Getter
public class ExpenseCodeEntryPayload {
    private String expenseCode;
    private String expenseNote;
}
