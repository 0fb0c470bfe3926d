// Stand-in for the chat SDK's missing DAO interfaces of package payload (the SDK is served by no registry).
// CoreDatabase only returns them from its abstract DAO getters; the tree calls no DAO method, so none is declared.
package payload

interface ActiveParticipantDao
interface CarouselChoiceDao
interface CarouselMessageDao
interface EntryPayloadDao
interface FilesDao
interface FormInputsDao
