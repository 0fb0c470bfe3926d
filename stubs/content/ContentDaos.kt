// Stand-in for the chat SDK's missing DAO interfaces of package content (the SDK is served by no registry).
// CoreDatabase only returns them from its abstract DAO getters; the tree calls no DAO method, so none is declared.
package content

interface AttachmentChoiceDao
interface AttachmentDao
interface AttachmentInputDao
interface FormResponseDao
interface InputErrorDao
interface OptionItemDao
interface PreChatFieldDao
interface RichLinkDao
interface WebViewDao
