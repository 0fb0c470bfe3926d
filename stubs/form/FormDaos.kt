// Stand-in for the chat SDK's missing DAO interfaces of package form (the SDK is served by no registry).
// CoreDatabase only returns them from its abstract DAO getters; the tree calls no DAO method, so none is declared.
package form

interface DatePickerInputDao
interface FormErrorDao
interface FormOptionItemDao
interface FormOptionItemSelectionDao
interface InputValueDao
interface SelectInputDao
interface TextInputDao
