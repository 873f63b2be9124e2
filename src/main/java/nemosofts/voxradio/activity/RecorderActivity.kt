package nemosofts.voxradio.activity

import tasks.ListScreen

/** The recordings that the user made. */
class RecorderActivity : ListScreen()
